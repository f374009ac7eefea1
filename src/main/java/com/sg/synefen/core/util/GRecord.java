package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Save slots: slot N is a binary record in the app's local storage, file "record" + N. A record is
 * written to "record" + N + ".tmp" first and then renamed over the old one, so a crash while
 * writing keeps the previous record.
 */
public class GRecord {

	/** Reads a record back from the stream its writer filled. */
	public interface RecordReader {
		void read(DataInputStream in) throws IOException;
	}

	/** Writes a record as binary data. */
	public interface RecordWriter {
		void write(DataOutputStream out) throws IOException;
	}

	private static final String RECORD = "record";

	public static void writeRecord(int slot, RecordWriter writer) {
		FileHandle file = Gdx.files.local(RECORD + slot);
		FileHandle temp = Gdx.files.local(RECORD + slot + ".tmp");
		DataOutputStream out = null;
		try {
			// false truncates any temp file left behind by an earlier failed write.
			out = new DataOutputStream(new BufferedOutputStream(temp.write(false)));
			writer.write(out);
			out.close();
		} catch (IOException ex) {
			// On failure the old record is untouched. Only the temp file is incomplete.
			System.out.println("writeRecord Error : " + slot);
			ex.printStackTrace();
			StreamUtils.closeQuietly(out);
			return;
		}
		// rename replaces the old record in one step; moveTo copies when rename is refused
		if (!temp.file().renameTo(file.file())) {
			// If this copy fails too, the exception reaches the caller.
			temp.moveTo(file);
		}
	}

	/** A slot never written leaves the reader's defaults: the reader is not called. */
	public static void readRecord(int slot, RecordReader reader) {
		FileHandle file = Gdx.files.local(RECORD + slot);
		if (!file.exists()) {
			return;
		}
		DataInputStream in = null;
		try {
			in = new DataInputStream(new BufferedInputStream(file.read()));
			// On an IOException the reader keeps whatever it read before the error.
			reader.read(in);
		} catch (IOException ex) {
			System.out.println("readRecord Error : " + slot);
			ex.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}
}
