package com.sg.synefen.core.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashSet;

/**
 * Activation codes. The codes are issued by the publisher and no code list or scheme is in the
 * project, so every code is refused. The gift groups already redeemed are kept in record slot 3.
 */
public class GSecretUtil {

	private static final int RECORD_SLOT = 3;

	/** Redeemed groups; read from the record on first use. */
	private static HashSet<Integer> giftGet;

	/** Record 3: the number of redeemed groups, then each group. */
	private static final GRecord.RecordWriter writer = new GRecord.RecordWriter() {
		@Override
		public void write(DataOutputStream out) throws IOException {
			// The count comes first, so the reader knows how many ints follow. Their order does
			// not matter.
			out.writeInt(giftGet.size());
			for (int group : giftGet) {
				out.writeInt(group);
			}
		}
	};

	/** Returns the gift group of an activation code, or -1 for a code that is refused. */
	public static int checkNum(String code) {
		// Callers must treat -1 as a refused code.
		return -1;
	}

	public static boolean isGiftGet(int group) {
		return getGiftGet().contains(group);
	}

	/** Marks the group as redeemed and saves it. */
	public static void setGiftGet(int group) {
		getGiftGet().add(group);
		// The whole set is rewritten on each call. Adding a group that is already in the set
		// writes the same record again.
		GRecord.writeRecord(RECORD_SLOT, writer);
	}

	private static HashSet<Integer> getGiftGet() {
		if (giftGet == null) {
			// The set exists before the read, so the reader can add to it. When slot 3 has never
			// been written, the set stays empty.
			giftGet = new HashSet<Integer>();
			GRecord.readRecord(RECORD_SLOT, new GRecord.RecordReader() {
				@Override
				public void read(DataInputStream in) throws IOException {
					int n = in.readInt();
					for (int i = 0; i < n; i++) {
						giftGet.add(in.readInt());
					}
				}
			});
		}
		return giftGet;
	}
}
