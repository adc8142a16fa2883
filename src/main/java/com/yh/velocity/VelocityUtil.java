/*
 * Renders Velocity templates against generator model objects, either into a file under a
 * configured output directory or into a returned string. Every public method first calls
 * initVelocityEngine, which lazily builds one shared static engine from the properties
 * LoadVelocity reads. Each render puts a StringUtil instance under "util" plus method-specific
 * keys into a fresh VelocityContext, loads the template as UTF-8 and merges it. The loaded
 * properties also carry the output directory and the template search path, which createFile and
 * getVMFilePath read back from the engine.
 */
package com.yh.velocity;

import com.ant.xmlparse.Column;
import com.ant.xmlparse.Method;
import com.ant.xmlparse.Parameter;
import com.ant.xmlparse.ROFileBean;
import com.ant.xmlparse.SOFileBean;
import com.ant.xmlparse.Table;
import com.yh.util.DirUtil;
import com.yh.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class VelocityUtil {
	/**
	 * Null before the first call and after a failed init; otherwise the one engine shared by every
	 * method here.
	 */
	private static VelocityEngine velocityEngine = null;

	/**
	 * Returns the cached engine, building and initializing it only on first use; after an init
	 * failure the error is printed, null is returned, and the next call tries again.
	 */
	public static VelocityEngine initVelocityEngine() {
		if (velocityEngine == null) {
			velocityEngine = new VelocityEngine();
			// set velocity prop
			LoadVelocity config = new LoadVelocity();
			Properties properties = config.loadVelocity();

			try {
				velocityEngine.init(properties);
			} catch (Exception exc) {
				System.out.println("初期化Velocity失败！");
				exc.printStackTrace();
				// 不保留初期化失败的引擎，下次调用时重新初期化
				velocityEngine = null;
			}
		}

		return velocityEngine;
	}

	/**
	 * @param templatePath vm路径
	 * @param templateName vm文件名
	 * @param subDirName 生成文件的子路径，比如/com/yh
	 * @param fileName 生成文件名
	 * @param context VelocityContext
	 * @return void
	 */
	public static void createFile(String templatePath, String templateName, String subDirName, String fileName,
			VelocityContext context) {
		initVelocityEngine();
		context.put("util", new StringUtil());
		try {
			// Read back from the properties passed to init, so its value comes from
			// velocity.properties rather than from any Velocity default.
			String outputPath = (String) velocityEngine.getProperty("output.path");
			// The target directory is outputPath, separator, subDirName; e.g. "out" and "com/yh"
			// give "out/com/yh" on a Unix system, created with its parents when missing.
			File dir = new File(outputPath + System.getProperty("file.separator") + subDirName);
			if (!dir.exists()) {
				DirUtil.createDir(outputPath + System.getProperty("file.separator") + subDirName);
			}
			File file = new File(outputPath + System.getProperty("file.separator") + subDirName
					+ System.getProperty("file.separator") + fileName);
			// Append is false, so an existing file of the same name is truncated and overwritten.
			FileOutputStream fos = new FileOutputStream(file, false);
			// Written in UTF-8, as the templates are read.
			OutputStreamWriter oWriter = new OutputStreamWriter(fos, "UTF-8");
			try {
				// The template name is resolved by the engine's configured resource loader,
				// independently of subDirName.
				Template template = velocityEngine.getTemplate(templateName, "UTF-8");
				// generate file
				template.merge(context, oWriter);
			} finally {
				// 出错时也关闭文件
				oWriter.close();
				fos.close();
			}
		} catch (Exception exc) {
			// Any failure, including a missing template, is only printed; callers get no
			// exception, and since the file was opened first it may be left empty.
			System.out.println("create file " + fileName + "failed!");
			exc.printStackTrace();
		}
	}

	/**
	 * 在列有多列，并且是多行的情况下，生成列内容
	 * 
	 * @param templatePath
	 * @param column
	 * @param columnPrev
	 *            前一列
	 * @param columnNext
	 *            后一列
	 * @param table
	 * @return columnns内容字符串
	 */

	public static String createColumnContent(String templatePath, Column column, Column columnPrev, Column columnNext,
			Table table) {
		initVelocityEngine();
		VelocityContext context = new VelocityContext();
		context.put("util", new StringUtil());
		// These keys are the names the column template reads; the previous and next columns let it
		// render separators or layout that depend on neighbours.
		context.put("table", table);
		context.put("column", column);
		context.put("column_prev", columnPrev);
		context.put("column_next", columnNext);

		// Unlike createFile, the string builders catch nothing, so lookup and merge exceptions
		// reach the caller.
		Template template = velocityEngine.getTemplate(templatePath, "UTF-8");
		StringWriter sWriter = new StringWriter();
		template.merge(context, sWriter);
		return sWriter.toString();
	}

	/**
	 * 生成表内容字符串
	 * 
	 * @param templatePath
	 *            生成内容的模板
	 * @param table
	 *            表对象
	 * @return table 表的所有内容字符串
	 */
	public static String createTableContent(String templatePath, Table table) {
		initVelocityEngine();
		VelocityContext context = new VelocityContext();
		context.put("util", new StringUtil());
		// Only "util" and "table" are visible to this template.
		context.put("table", table);
		Template template = velocityEngine.getTemplate(templatePath, "UTF-8");
		StringWriter sWriter = new StringWriter();
		template.merge(context, sWriter);
		return sWriter.toString();
	}

	/**
	 * 产生deal so表叔的内容
	 * 
	 * @param templatePath
	 *            生成内容的模板
	 * @param beanSO
	 *            SO文件的属性
	 * @return 表的所有内容字符串
	 */
	public static String createSOENVContent(String templatePath, SOFileBean beanSO) {
		initVelocityEngine();
		VelocityContext context = new VelocityContext();
		context.put("util", new StringUtil());
		// The template sees the SO bean as "so".
		context.put("so", beanSO);
		Template template = velocityEngine.getTemplate(templatePath, "UTF-8");
		StringWriter sWriter = new StringWriter();
		template.merge(context, sWriter);
		return sWriter.toString();
	}

	/**
	 * 产生deal ro表住表的内容
	 * 
	 * @param templatePath
	 *            生成内容的模板
	 * @param beanRO
	 *            RO文件的属性
	 * @return 表的所有内容字符串
	 */
	public static String createROENVContent(String templatePath, ROFileBean beanRO) {
		initVelocityEngine();
		VelocityContext context = new VelocityContext();
		context.put("util", new StringUtil());
		// The template sees the RO bean as "ro".
		context.put("ro", beanRO);
		Template template = velocityEngine.getTemplate(templatePath, "UTF-8");
		StringWriter sWriter = new StringWriter();
		template.merge(context, sWriter);
		return sWriter.toString();
	}

	/**
	 * @param templatePath
	 *            vm模版路径
	 * @param commentAndMethod
	 *            注释内容、方法内容
	 * @param method
	 *            读取的method对象
	 * @param ro
	 *            读取的ro对象
	 * @return 生成的方法内容
	 */
	public static String createMethodContent(String templatePath, String[] commentAndMethod, Method method, ROFileBean ro) {
		initVelocityEngine();
		VelocityContext context = new VelocityContext();
		context.put("util", new StringUtil());
		// commentAndMethod must hold at least two entries: index 0 is the comment text, index 1
		// the method source.
		context.put("comment", commentAndMethod[0]);
		context.put("methodString", commentAndMethod[1]);
		context.put("ro", ro);
		String methodStaticString = commentAndMethod[1];
		// 更换method为静态方法
		if (methodStaticString.indexOf("static ") <= 0) {
			methodStaticString = methodStaticString.replaceAll("public ", "public static ");
			methodStaticString = methodStaticString.replaceAll("protected ", "protected static ");
		}
		context.put("methodStaticString", methodStaticString);
		context.put("method", method);

		// Builds a call expression from the parameter names, e.g. method "save" with parameters a
		// and b gives "save(a, b)"; no or null parameter list gives "save()".
		String methodUse = method.getName() + "(";

		List paramList = method.getParamList();
		if (paramList != null && paramList.size() > 0) {
			for (int i = 0; i < paramList.size(); i++) {
				Parameter p = (Parameter) paramList.get(i);
				if (i < paramList.size() - 1) {
					methodUse += p.getName() + ", ";
				} else {
					methodUse += p.getName();
				}
			}
		}
		methodUse += ")";
		context.put("methodUse", methodUse);

		Template template = velocityEngine.getTemplate(templatePath, "UTF-8");
		StringWriter sWriter = new StringWriter();
		template.merge(context, sWriter);
		return sWriter.toString();
	}

	/**
	 * 读vm文件的路径
	 * 
	 * @return String vm文件的路径
	 */
	public static String getVMFilePath() {
		initVelocityEngine();
		// Returns the file loader path exactly as set in the loaded properties.
		return (String) velocityEngine.getProperty("file.resource.loader.path");
	}
}
