package com.ant.filereplace;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据目录读出文本，根据配置进行文本替换
 */
public class FileReplace {
	/**
	 * 需要替换的文本记录在该路径下的文件中
	 * 替换规则为 旧文本,新文本
	 * 每行后回车
	 */
	public static String replaceFile = "C:\\eclipse\\workspace\\xianhua\\replace.txt";
	/**
	 * 输入目录
	 */
	public static String inputDir = "C:\\eclipse\\workspace\\xianhua\\output2";
	/**
	 * 输出目录
	 */
	public static String outputDir = "C:\\eclipse\\workspace\\xianhua\\input2";
	/**
	 * 指定文本编码
	 */
	public static String charset = "UTF-8";

	/**
	 * 启动方法
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// 1.加载替换文件
		// 获取文件流
		FileInputStream fis = new FileInputStream(replaceFile);
		// 获取字符流
		InputStreamReader isr = new InputStreamReader(fis, Charset.forName(charset));
		// 构造缓冲流
		BufferedReader repBr = new BufferedReader(isr);
		// 结果集
		List<String[]> replaceList = new ArrayList<String[]>();
		// 临时变量-文本行
		String line;
		// 读取文本行

		while ((line = repBr.readLine()) != null) {
			// 空行不是替换规则
			if (line.length() == 0) {
				continue;
			}
			// 根据逗号分割，保留为空的新文本
			String[] lineArr = line.split(",", -1);
			// 添加到结果集
			replaceList.add(lineArr);
		}
		// 关闭缓冲流
		repBr.close();
		// 关闭字符流
		isr.close();
		// 关闭文件流
		fis.close();

		// processFile
		File di = new File(inputDir);
		// When the input path is not a directory nothing is read or written and the program ends
		// quietly after loading the rule file.
		if (di.isDirectory()) {
			// 获取目录下所有文件
			File[] ins = di.listFiles();
			BufferedReader br = null;
			// 循环每个文件
			for (int i = 0; i < ins.length; i++) {
				File f = ins[i];
				// 判断是否是可读的文件，子目录不处理
				if (f.isFile() && f.canRead()) {
					// 以下同replace
					fis = new FileInputStream(f);
					isr = new InputStreamReader(fis, Charset.forName(charset));
					br = new BufferedReader(isr);
					// The output file takes the input file's name inside outputDir, which must
					// already exist; a file of the same name there is overwritten.
					FileOutputStream fos = new FileOutputStream(outputDir + "\\" + f.getName());
					OutputStreamWriter ows = new OutputStreamWriter(fos, Charset.forName(charset));
					BufferedWriter bw = new BufferedWriter(ows);

					while ((line = br.readLine()) != null) {
						line = replace(line, replaceList);
						// Every line is ended with CRLF whatever the input used, so a final line
						// without a newline gains one.
						bw.write(line + "\r\n");
					}

					// 关闭缓冲流
					br.close();
					// 关闭字符流
					isr.close();
					// 关闭文件流
					fis.close();
					// 关闭缓冲流
					bw.close();
					// 关闭字符流
					ows.close();
					// 关闭文件流
					fos.close();
				}
			}
		}

	}

	/**
	 * 根据替换列表进行替换
	 * 
	 * @param line
	 * @param replaceList
	 * @return
	 */
	private static String replace(String line, List replaceList) {

		String ret = line;
		int replaceSize = replaceList.size();
		for (int i = 0; i < replaceSize; i++) {

			String[] oldNewArr = (String[]) replaceList.get(i);
			// The old text is a regular expression and the new text a replacement pattern, so
			// dots, brackets, dollar signs and backslashes in rules act as regex syntax. Rules run
			// in file order, each on the previous result. An empty new text deletes the old text. A
			// rule line without a comma leaves index 1 missing and throws; extra commas are ignored
			// past the second field.
			ret = ret.replaceAll(oldNewArr[0], oldNewArr[1]);
		}
		return ret;
	}

}
