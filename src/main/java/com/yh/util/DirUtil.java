/*
 * Creates each missing directory along a backslash-separated path, one level at a time.
 */
package com.yh.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DirUtil {
	/**
	 * Splits the path at every backslash, then rebuilds it prefix by prefix and makes any missing
	 * one, so "a\b\c" checks a, a\b, then a\b\c.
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
			// A separator goes only between segments, so no prefix starts with a backslash.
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
}
