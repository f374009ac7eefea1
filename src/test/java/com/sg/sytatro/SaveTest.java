package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The save record rule: slot 0 holds MyGameData whole; a slot never written leaves the defaults. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Test
	public void recordReadBackKeepsEveryFieldAndUnwrittenSlotKeepsDefaults() throws Exception {
		DeviceStandIn.start(); // the app's local storage
		// Each fresh() must give its own object. If two were the same, changing saved would change
		// defaults and the "not changed" check would fail.
		MyGameData saved = fresh(), read = fresh(), defaults = fresh();
		// Slot 0 has not been written yet in this run and must read back as the defaults.
		GRecord.readRecord(0, read);
		for (Method getter : getters()) {
			assertTrue(getter.getName(), Objects.deepEquals(getter.invoke(defaults), getter.invoke(read)));
		}

		int n = 0;
		for (Field f : MyGameData.class.getDeclaredFields()) {
			// Static fields are shared by every record and are left out.
			if (Modifier.isStatic(f.getModifiers())) continue;
			f.setAccessible(true);
			// n grows with each field, so every field gets its own change.
			f.set(saved, changed(f.get(saved), ++n));
		}
		GRecord.writeRecord(0, saved);
		GRecord.readRecord(0, read);
		for (Method getter : getters()) {
			Object kept = getter.invoke(saved);
			// Each getter must differ from the defaults. That proves the change reached it; a
			// getter over no field fails here.
			assertFalse(getter.getName() + " not changed", Objects.deepEquals(getter.invoke(defaults), kept));
			assertTrue(getter.getName(), Objects.deepEquals(kept, getter.invoke(read)));
		}
	}

	/** A new default save, as the game builds it before reading slot 0. */
	private static MyGameData fresh() {
		MyData.loadGameData();
		return MyData.gameData;
	}

	private static Method[] getters() {
		// Every get or is method with no parameters; deepEquals compares the arrays by content.
		return Arrays.stream(MyGameData.class.getDeclaredMethods())
				.filter(m -> m.getParameterCount() == 0 && (m.getName().startsWith("get") || m.getName().startsWith("is")))
				.toArray(Method[]::new);
	}

	/** Another value of the same type: numbers moved by n, flags flipped, arrays and lists replaced. */
	private static Object changed(Object value, int n) {
		if (value instanceof Integer) return (Integer) value + n;
		// The cast wraps: 127 + 1 becomes -128, still a change.
		if (value instanceof Byte) return (byte) ((Byte) value + n);
		if (value instanceof Boolean) return !(Boolean) value;
		if (value instanceof String) return value + "x" + n;
		if (value instanceof int[]) return new int[] { n, n + 1, n + 2 };
		if (value instanceof boolean[]) return new boolean[] { true, n % 2 == 0, false };
		// Anything else becomes a two-element list; a field of another type makes f.set throw.
		return new ArrayList<Integer>(Arrays.asList(n, n + 1));
	}
}
