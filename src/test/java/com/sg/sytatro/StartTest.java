/*
 * Starts the app and waits for the MyCG intro, then leaves it with four back presses for MyCover.
 * It taps the screen centre to reach MyMainMenu, printing describe() at each stop so the screens
 * can be read in the test output.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.gameLogic.scene2.MyCG;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMainMenu() {
		DeviceStandIn device = DeviceStandIn.start();
		device.until(MyCG.class, 300);
		System.out.println(DeviceStandIn.describe());
		device.back().back().back().back().until(MyCover.class, 10);
		System.out.println(DeviceStandIn.describe());
		device.seconds(1).tap(424, 240).until(MyMainMenu.class, 5);
		System.out.println(DeviceStandIn.describe());
	}
}
