package com.ant.filereplace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作类
 */
public class FlieOperater {
	/**
	 * 创建文件夹
	 * 
	 * @param filePath
	 */
	public static void createDir(String filePath) {
		// 分割列表
		List dirList = new ArrayList();
		// 临时文件夹名称
		String fn;
		// 分割层
		while (filePath.indexOf("\\") >= 0) {
			// 截取"\"下标
			int index = filePath.indexOf("\\");
			// 获取文件夹名称
			fn = filePath.substring(0, index);
			// 添加到列表中
			dirList.add(fn);
			// 剩余路径
			filePath = filePath.substring(index + 1);
		}
		// 分割文件夹列表
		dirList.add(filePath);
		// 分割名称数组
		String[] dirStrArr = (String[]) dirList.toArray(new String[0]);
		// 完整名称
		StringBuffer realDir = new StringBuffer();
		// 遍历创建
		for (int i = 0; i < dirStrArr.length; i++) {
			// Parts are joined back with a backslash, so only Windows-style separators are split
			// and recreated.
			if (i != 0) {
				realDir.append("\\");
			}
			// 写入完整名称
			realDir.append(dirStrArr[i]);
			// 文件
			File file = new File(realDir.toString());
			// 文件不存在
			if (!file.exists()) {
				// 创建文件夹
				file.mkdir();
			}
		}

	}

	/**
	 * 删除指定目录
	 * 
	 * @param filePath
	 */
	public static void deleteDir(String filePath) {
		// 文件
		File file = new File(filePath);
		// File.delete removes only an empty directory; a directory with contents stays and no
		// message is printed.
		if (file.isDirectory()) {

			// 删除文件夹
			file.delete();
		} else {
			// A path that does not exist also reaches this branch.
			System.out.println("the path is not a dir");
		}
	}

	/**
	 * 创建文件，如果文件夹不存在则创建
	 * 
	 * @param filePath
	 * @param fileName
	 * @throws IOException
	 */
	public static void createFile(String filePath, String fileName) throws IOException {
		// 创建文件夹(如果文件夹存在，则不做操作)
		createDir(filePath);
		// 文件路径
		String realPath = filePath + "\\" + fileName;
		// 获取文件
		File file = new File(realPath);
		// 创建文件
		file.createNewFile();

	}

	/**
	 * 删除文件
	 * 
	 * @param filePath
	 * @param fileName
	 * @throws IOException
	 */
	public static void deleteFile(String filePath, String fileName) throws IOException {
		// 文件路径
		String realPath = filePath + "\\" + fileName;
		// 获取文件
		File file = new File(realPath);
		// 判断文件是否存在
		if (file.exists()) {
			// 删除文件
			file.delete();
		}
	}

}
