package com.ant.filereplace;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Writes a whole string to a file in one call, replacing any existing content.
 */
public class FileWriter {
	/**
	 * 向指定路径下的文件内写入原始字符串
	 * 
	 * @param writeContent 原始字符串
	 * @param writePath 写入路径
	 * @param charset 编码
	 * @throws IOException 
	 */
	public static void writeAll(String writeContent, String writePath, String charset) throws IOException {
		// 把生成字符串写入文件
		// 获取文件字节流
		FileOutputStream fos = new FileOutputStream(writePath);
		// 获取字符流
		OutputStreamWriter ows = new OutputStreamWriter(fos, Charset.forName(charset));
		// 获取字符缓冲流
		BufferedWriter bw = new BufferedWriter(ows);
		
		// 写入内容
		bw.write(writeContent);
		// 关闭字符缓冲流
		bw.close();
		// 关闭字符流
		ows.close();
		// 关闭文件字节流
		fos.close();
	}
}
