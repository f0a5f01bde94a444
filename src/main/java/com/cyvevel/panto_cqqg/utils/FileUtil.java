/*
 * Reads files from disk into byte arrays or unsigned int arrays. Also turns image files into
 * Base64 strings by decoding each path with BitmapFactory and passing the Bitmap to
 * DESBase64.Bitmap2Base. I/O errors are printed rather than thrown, so callers receive null, an
 * empty array or an unfilled buffer instead of an exception.
 */
package com.cyvevel.panto_cqqg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	public static int[] file2IntArray(String fileName, int offset) {
		if (android.text.TextUtils.isEmpty(fileName))
			return null;

		File file = new File(fileName);

		if (!file.exists())
			return null;

		// Bytes remaining after the skipped prefix. For example, a 100-byte file with offset 4
		// gives 96, and that whole remainder is read into one buffer.
		int file_len = (int) (file.length() - offset);

		byte[] t_bytes = null;
		int length = 0;
		int[] total_bytes = null;

		t_bytes = new byte[file_len];

		try {
			FileInputStream is = new FileInputStream(file);
			// 跳过文件开头的offset个字节
			is.skip(offset);
			length = is.read(t_bytes, 0, file_len);
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// length stays 0 if the stream could not be opened or nothing remained after the offset,
		// so null is returned in both cases.
		if (length != 0) {
			total_bytes = new int[t_bytes.length];

			// Convert bytes to integer
			for (int i = 0; i < t_bytes.length; i++) {
				// Masking with 0xff maps signed bytes to 0..255, so byte -1 becomes 255 instead of
				// -1.
				total_bytes[i] = t_bytes[i] & 0xff;
			}
		}

		return total_bytes;
	}

	/**
	 * 文件转byte数组
	 * 
	 * @param filePath
	 * @return
	 */
	public static byte[] readBytesFromFile(String filePath) {
		FileInputStream is = null;
		// 创建一个数组用来保存byte数组
		byte[] data = null;
		try {
			File file = new File(filePath);
			// The buffer is sized from File.length(), which is 0 for a missing file, so a missing
			// path yields an empty array rather than null.
			data = new byte[(int) file.length()];
			// 创建一个输入流
			is = new FileInputStream(file);
			// 将输入流读到bytes数组中
			is.read(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	/**
	 * 把图片转换base64字符串
	 *
	 * @param pathLists
	 * @return
	 */
	public static List<String> ImageToBase64(List<String> pathLists) {
		// Decodes every path first, then encodes in a second pass; the returned strings keep the
		// order of pathLists.
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		List<String> base64String = new ArrayList<String>();
		for (String str : pathLists) {
			// decodeFile returns null for a file it cannot decode, and that null is passed on to
			// Bitmap2Base unchanged.
			Bitmap bitmap = BitmapFactory.decodeFile(str);
			bitmaps.add(bitmap);
		}
		for (Bitmap bitmap : bitmaps) {
			String base64 = DESBase64.Bitmap2Base(bitmap);
			base64String.add(base64);
		}
		return base64String;
	}

	/**
	 * 把图片转换base64字符串
	 *
	 * @param path
	 * @return
	 */
	public static String Image2Base64Code(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		return DESBase64.Bitmap2Base(bitmap);
	}
}
