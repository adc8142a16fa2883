/*
 * Static helpers that read Java source text line by line with regular expressions, not with a
 * parser. parseJMSSend collects the constructor arguments of JMSMessageSender.sendMessage
 * statements through getSONameAndMethodName. parseMethods and parseMethodComments share one
 * declaration scan, which joins lines until one ends in "{", so both return entries for the same
 * declarations in the same order. parseMethods turns each declaration into a Method through
 * parseMethodByString, which uses changeParamsToArr and changeParam4Reg, while parseMethodComments
 * pairs it with the text getComment collects above it. parseClassComment returns what lies before
 * the first public class line; each public method reads the whole file into memory first.
 */
package com.yh.util;

import com.ant.xmlparse.Method;
import com.ant.xmlparse.Parameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * java文件的相关操作
 */
public class JavaUtil {

	/**
	 * 解析java文件中的JMS发送语句
	 * 
	 * @param file
	 *            java文件
	 * @param charset
	 *            文件编码形式
	 * @return 发送语句中的so名称和方法名称
	 * @throws IOException
	 *             IO异常
	 */
	public static List parseJMSSend(File file, String charset)
			throws IOException {
		String line = null;// 判断是否读完到了文件的最后一行
		List<String> allLines = new ArrayList<String>();
		// Only lines that are entirely a // comment are dropped below; block comments and comments
		// trailing code stay in allLines.
		Matcher m;
		//去除注释
		Pattern p = Pattern.compile("^\\s*//.*");
		FileInputStream fis = new FileInputStream(file);
		try {
			InputStreamReader isr = new InputStreamReader(fis, Charset
					.forName(charset));
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				m = p.matcher(line);
				boolean result = m.matches();
				if (result) {
					continue;
				}
				allLines.add(line);
			}
			br.close();
			isr.close();
		} finally {
			// 出错时也关闭文件
			fis.close();
		}
		
		//定义一个方法保存
		List methodList = new ArrayList();

		String readStrTemp = "";
		// A send statement starts at a JMSMessageSender.sendMessage( line and ends at the first
		// line ending in ";"; its SO and method names are added once, when it ends.
		boolean transactionBegin = false;// 是否找到了JMS发送语句的标识
		// Example: "JMSMessageSender.sendMessage(new EOJMSMessage("SO1", "doIt", d)," followed by
		// "\tnew EOJMSMessage("SO2","run",e));" joins into one string ending in ";", which yields
		// {SO1, doIt} and {SO2, run}.
		for (int i = 0; i < allLines.size(); i++) {
		
			// 拼接已保存的内容和当前行
			String currentStr = readStrTemp + allLines.get(i);
			
			//判断是否有发送
			p = Pattern.compile(".*JMSMessageSender\\.sendMessage\\(.*");
			//判断是否到结束
			Pattern pEnd = Pattern.compile(".*\\;\\s*$");
			// 将所有的TAB换成1个空格
			currentStr = currentStr.replaceAll("\t", " ");
			// 将所有连续的空格换成1个空格
			while (currentStr.indexOf("  ") >= 0) {
				currentStr = currentStr.replaceAll("  ", " ");
			}
			// With tabs gone and runs of spaces cut to one, these replaces leave no space beside
			// any comma, so a statement split after a comma joins as "d),new EOJMSMessage".
			currentStr = currentStr.replaceAll(" ,", ",");
			
			currentStr = currentStr.replaceAll(", ", ",");
			// 判断是否是JMS发送方法的开始
			Matcher mSend = p.matcher(currentStr);
			boolean matchesSend = mSend.matches();
			if (matchesSend) {
				transactionBegin = true;
			}
			
			if (transactionBegin) {
				// Text is carried to the next iteration only while a statement is open; outside
				// one readStrTemp stays "", so unrelated lines are never joined.
				readStrTemp = currentStr;
			} 
			
			// 判断是否发送方法结束
			Matcher mEnd = pEnd.matcher(currentStr);
			boolean matchesEnd = mEnd.matches();
			
			// A statement that starts and ends on the same line is finished in the same iteration.
			if (transactionBegin && matchesEnd) {
				//得到对应的so名称和methodName
				methodList.addAll(getSONameAndMethodName(readStrTemp));
				transactionBegin = false;
				readStrTemp = "";
			} 
			
		}
		// A list of String[2] pairs {SO name, method name}, one per EOJMSMessage found; empty when
		// the file has no send statement.
		return methodList;
	}

	/**
	 * 按new EOJMSMessage拆分发送语句
	 * @param str 发送语句
	 * @return 每个EOJMSMessage的{so名称, 方法名称}
	 */
	private static List getSONameAndMethodName(String str) {
		List list = new ArrayList();
		// Example: "send(new EOJMSMessage("SO1","doIt",d))" splits into "send(" and
		// "("SO1","doIt",d))"; group 1 is "SO1" and group 2 is "doIt" once quotes are removed and
		// the text trimmed.
		String[] msgArr = str.split("new EOJMSMessage");
		// 构造函数的前两个参数为so名称和方法名称
		Pattern p = Pattern.compile("^\\s*\\(([^,]*),([^,\\)]*)");
		// 第一段是new EOJMSMessage之前的内容
		for (int i = 1; i < msgArr.length; i++) {
			// A part whose text does not begin with "(" plus two arguments adds nothing.
			Matcher m = p.matcher(msgArr[i]);
			if (m.find()) {
				list.add(new String[] { m.group(1).replaceAll("\"", "").trim(),
						m.group(2).replaceAll("\"", "").trim() });
			}
		}
		return list;
	}

	/**
	 * 返回所有方法
	 * @param file java文件 
	 * @param charset 文件编码形式 @return 该java文件中所有方法
	 * @throws IOException IO异常
	 */
	
	public static List parseMethods(File file, String charset)
			throws IOException {
		String line = null;// 判断是否读完到了文件的最后一行
		List<String> allLines = new ArrayList<String>();
		FileInputStream fis = new FileInputStream(file);
		try {
			InputStreamReader isr = new InputStreamReader(fis, Charset
					.forName(charset));
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				allLines.add(line);
			}
			br.close();
			isr.close();
		} finally {
			// 出错时也关闭文件
			fis.close();
		}
		//定义一个方法保存
		List methodList = new ArrayList();

		String transactionEnd = "";// 尚未结束的方法声明
		for (int i = 0; i < allLines.size(); i++) {
			Method me = null;
			// 拼接尚未结束的方法声明和当前行
			String readStrTemp = transactionEnd + allLines.get(i);
			
			// java文件中类的声明行
			Matcher m3;
			//必须是public修饰
			Pattern p2 = Pattern.compile("^\\s*public\\s*class\\s*.*");
			Pattern p3 = Pattern.compile("^\\s*public\\s*.*");
			Pattern p = Pattern.compile("^\\s*protected\\s*.*");
			Pattern p4 = Pattern.compile(".*\\{\\s*$");
			
			// 将所有的TAB换成1个空格
			readStrTemp = readStrTemp.replaceAll("\t", " ");
			// 将所有连续的空格换成1个空格
			while (readStrTemp.indexOf("  ") >= 0) {
				readStrTemp = readStrTemp.replaceAll("  ", " ");
			}
			// Lines are joined with no separator, so a continuation line's indentation becomes the
			// single space: "public void load(String a," plus "\t\tint b) {" gives "public void
			// load(String a, int b) {".
			readStrTemp = readStrTemp.replaceAll(" ,", ",");
			// A line opens a declaration when it starts with public or protected but not "public
			// class"; once text is pending, every following line is appended whatever it starts
			// with.
			if (!"".equals(transactionEnd)
					|| (!p2.matcher(readStrTemp).matches() && (p3.matcher(readStrTemp).matches() || p
							.matcher(readStrTemp).matches()))) {
				// 去除每行开头的空格
				readStrTemp = readStrTemp.replaceAll("^\\s*", "");
				m3 = p4.matcher(readStrTemp);
				boolean result = m3.matches();
				if (result) {
					// 到结尾到行了就将所有到东西都放入分析中 将所有连续的空格换成1个空格
					while (readStrTemp.indexOf("  ") > 0) {
						readStrTemp = readStrTemp.replaceAll("  ", " ");
					}
					// 为了适应大括号与方法名中间空一格的情况
					readStrTemp = readStrTemp.replaceAll("\\{ ", "{");
					// Example: "public void run() {" reaches parseMethodByString as "public void
					// run() ", with the trailing space left in.
					readStrTemp = readStrTemp.replaceAll("\\{", "");
				
					me = parseMethodByString(readStrTemp);
					methodList.add(me);

					transactionEnd = "";
				} else {
					
					
					// A pending declaration never ends if no later line ends in "{", and then
					// nothing is added for it. A line ending in ";" is a field or abstract method,
					// not the start of a method, so it is dropped.
					transactionEnd = readStrTemp.matches(".*;\\s*$") ? "" : readStrTemp;
					
				}
			} 
		}
		return methodList;
	}
	
	
	/**
	 * 查找方法上部的comments
	 * @param file java文件 
	 * @param charset 文件编码形式 @return 每个方法的注释和方法声明
	 * @throws IOException IO异常
	 */
	
	public static List parseMethodComments(File file, String charset)
			throws IOException {
		String line = null;// 判断是否读完到了文件的最后一行
		List<String> allLines = new ArrayList<String>();
		FileInputStream fis = new FileInputStream(file);
		try {
			InputStreamReader isr = new InputStreamReader(fis, Charset
					.forName(charset));
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				allLines.add(line);
			}
			br.close();
			isr.close();
		} finally {
			// 出错时也关闭文件
			fis.close();
		}
		//定义一个方法保存
		List methodComementList = new ArrayList();

		String transactionEnd = "";// 尚未结束的方法声明
		// Same selection as parseMethods, so entry k here and entry k of parseMethods describe the
		// same declaration; MakeDAOInterAndUtil pairs them by that index.
		for (int i = 0; i < allLines.size(); i++) {
			// 拼接尚未结束的方法声明和当前行
			String readStrTemp = transactionEnd + allLines.get(i);
			
			// java文件中类的声明行
			Matcher m3;
			//必须是public修饰
			Pattern p2 = Pattern.compile("^\\s*public\\s*class\\s*.*");
			Pattern p3 = Pattern.compile("^\\s*public\\s*.*");
			Pattern p = Pattern.compile("^\\s*protected\\s*.*");
			Pattern p4 = Pattern.compile(".*\\{\\s*$");
			
			// 将所有的TAB换成1个空格
			readStrTemp = readStrTemp.replaceAll("\t", " ");
			// 将所有连续的空格换成1个空格
			while (readStrTemp.indexOf("  ") >= 0) {
				readStrTemp = readStrTemp.replaceAll("  ", " ");
			}
			readStrTemp = readStrTemp.replaceAll(" ,", ",");
			if (!"".equals(transactionEnd)
					|| (!p2.matcher(readStrTemp).matches() && (p3.matcher(readStrTemp).matches() || p
							.matcher(readStrTemp).matches()))) {
				// 去除每行开头的空格
				readStrTemp = readStrTemp.replaceAll("^\\s*", "");
				m3 = p4.matcher(readStrTemp);
				boolean result = m3.matches();
				if (result) {
					// 到结尾到行了就将所有到东西都放入分析中 将所有连续的空格换成1个空格
					while (readStrTemp.indexOf("  ") > 0) {
						readStrTemp = readStrTemp.replaceAll("  ", " ");
					}
					// 为了适应大括号与方法名中间空一格的情况
					readStrTemp = readStrTemp.replaceAll("\\{ ", "{");
					readStrTemp = readStrTemp.replaceAll("\\{", "");
					
					readStrTemp = readStrTemp.replaceAll("\\s*$", "");
					// The declaration is returned with trailing whitespace removed and an indent
					// of four spaces, as the second element of each {comment, declaration} pair.
					readStrTemp = "    "+readStrTemp;
					//找到它上面的注释
					String theMethodComment = getComment(i, allLines);
					String[] tempArr = {theMethodComment,readStrTemp};
					transactionEnd = "";
					methodComementList.add(tempArr);
				} else {
					
					transactionEnd = readStrTemp.matches(".*;\\s*$") ? "" : readStrTemp;
				}
			}
		}
		return methodComementList;
	}
	
	
	/**
	 * 查找类上部的comments
	 * @param file java文件 
	 * @param charset 文件编码形式 @return 类声明之前的内容
	 * @throws IOException IO异常
	 */
	
	public static String parseClassComment(File file, String charset)
			throws IOException {
		String line = null;// 判断是否读完到了文件的最后一行
		List<String> allLines = new ArrayList<String>();
		FileInputStream fis = new FileInputStream(file);
		try {
			InputStreamReader isr = new InputStreamReader(fis, Charset
					.forName(charset));
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				allLines.add(line);
			}
			br.close();
			isr.close();
		} finally {
			// 出错时也关闭文件
			fis.close();
		}
		
		//先找到类的位置开始向上查找
		int classStartIndex = 0;
		for (int i = 0; i < allLines.size(); i++) {
			line = allLines.get(i);
			//判断是否是类
			Pattern p2 = Pattern.compile("^\\s*public\\s*class\\s*.*");
			Matcher m = p2.matcher(line.replaceAll("\t", "    "));
			// If no line matches, classStartIndex stays 0 and the upward loop below never runs, so
			// the result is "".
			if(m.matches()){
				//找到了就可以保存了
				classStartIndex = i;
				break;
			}
		}
		//从classStartIndex-1向上找，去掉//开头的注释
		String comment = "";
		Pattern p2 = Pattern.compile("^\\/\\/.*");
		for (int i = classStartIndex-1; i >= 0; i--) {
			line = allLines.get(i);
			
			line = line.replaceAll("\\s*$", "");
			
			line = line.replaceAll("\\t", "    ");
			
			String tempLine = line.replaceAll("^\\s*", "");
			Matcher m = p2.matcher(tempLine);
			if(!m.matches()){
				comment = line+"\r\n"+comment;
			}
		}
		// 去掉末尾的换行
		if(comment.length() >= 2){
			comment = comment.substring(0,comment.length()-2);
		}
		return comment;
	}
	
	private static String getComment(int lineNum,List allLines) {
		String methodComment = "";
		boolean isEndFlg = false;
		Pattern p1 = Pattern.compile("^\\/\\/.*");
		for (int i = lineNum-1; i >= 0; i--) {
			String line = (String) allLines.get(i);
			
			//判断是否是注释
			line = line.replaceAll("\\s*$", "");
			
			line = line.replaceAll("\\t", "    ");
			
			String tempLine = line.replaceAll("^\\s*", "");
			Matcher m = p1.matcher(tempLine);
			boolean resultComment = m.matches();	
			if(resultComment){
				continue;
			}
			//判断注释是否尾部了
			if(!isEndFlg){
				if(line.endsWith("*/")){
					methodComment = line+methodComment;
					isEndFlg = true;
					// 单行注释/** ... */
					if(tempLine.startsWith("/**")){
						break;
					}
				}else if(line.endsWith("}") || line.endsWith(";") || line.endsWith("{")){
					// 上面是代码，该方法没有注释
					break;
				}
			}else{
				if(tempLine.startsWith("*")){
					methodComment = line+"\r\n"+methodComment;
				}
				if(tempLine.startsWith("/**")){
					methodComment = line+"\r\n"+methodComment;
					isEndFlg = false;
					break;
				}
			}
		}
	
		return methodComment;
	}

	/**
	 * 将字符串转成method对象
	 */
	public static Method parseMethodByString(String str){
		
		
		//判断方法的修饰符访问类型
		String newStr = str;
		// Example: "public static void run(String a) throws IOException " gives staticFlg true,
		// throwsType {"IOException"}, one Parameter (type String, name a), name "run" and type
		// "void".
		Method me = new Method();
		if(newStr.startsWith("public")){
			me.setType("public");
			// replaceAll removes every "public " in the string, not only the leading one; the same
			// holds for "static ", "final " and "protected " below.
			newStr = newStr.replaceAll("public ", "");
		}else if(newStr.startsWith("protected")){
			me.setType("protected");
			newStr = newStr.replaceAll("protected ", "");
		}else{
			me.setType(null);
		}
		newStr = newStr.replaceAll("^\\s*", "");
		//判断是否修饰为静态
		if(newStr.startsWith("static ") || newStr.startsWith("final static "))
		{
			me.setStaticFlg(true);
		}else{
			me.setStaticFlg(false);
		}
		newStr = newStr.replaceAll("static ", "");
		newStr = newStr.replaceAll("^\\s*", "");
		
		//处理final
		//判断是否修饰为final
		if(newStr.startsWith("final"))
		{
			me.setFinalFlg(true);
		}else{
			me.setFinalFlg(false);
		}
		newStr = newStr.replaceAll("final ", "");
		newStr = newStr.replaceAll("^\\s*", "");
		//处理throws
		//查找throws
		Pattern p = Pattern.compile("[^\\)]*\\)\\s*throws\\s*([^\\{]*)");
		Matcher m = p.matcher(newStr);
		
		boolean b = m.find();
		if(b){
			String param = m.group(1);
			
			newStr = newStr.replaceAll("throws\\s*"+param+"\\s*","");
			param = param.replaceAll(" ", "");
			String[] paramArr = param.split(",");
			me.setThrowsType(paramArr);
		}else{
			//没有throws
			me.setThrowsType(null);
		}
		
		
		
		//处理参数
		List paramList = new ArrayList();
		newStr = newStr.replaceAll("^\\s*","");
		Pattern p1 = Pattern.compile("[^\\(]*\\(\\s*([^\\)]*)\\)\\s*");
		//判断是否是()
		if(newStr.indexOf("()")>0){
			paramList = null;
			newStr = newStr.replaceAll("\\(\\)","");
		}else if(p1.matcher(newStr).matches()){
			Matcher m1 = p1.matcher(newStr);
			b = m1.find();
			if(b){
				String param = m1.group(1);
				
				// The parameter text is used as a regex here, so changeParam4Reg escapes brackets
				// to let "String[] args" match literally.
				newStr = newStr.replaceAll("\\(\\s*"+changeParam4Reg(param)+"\\)","");
				
				//特殊处理Map<String, Object>，因为它有逗号，需要特殊处理
				String[] paramArr = changeParamsToArr(param);
				for (int i = 0; i < paramArr.length; i++) {
					Parameter pe = new Parameter();
					String paramTemp = paramArr[i];
					//去除左空格
					paramTemp = paramTemp.replaceAll("^\\s*", "");
					
					 if (paramTemp.startsWith("static ")) {
						 pe.setStaticFlg(true);
						 paramTemp = paramTemp.replaceAll("static ", "");
					 }else{
						 pe.setStaticFlg(false);
					 }
					 if (paramTemp.startsWith("final ")) {
						 pe.setFinalFlg(true);
						 paramTemp = paramTemp.replaceAll("final ", "");
					 }else{
						 pe.setFinalFlg(false);
					 }
					
					// Splitting on a space works for generic types because changeParamsToArr
					// turned ", " into ","; each entry must be exactly "type name".
					String[] paramSubArr = paramTemp.split(" ");
					pe.setType(paramSubArr[0]);
					pe.setName(paramSubArr[1]);
					paramList.add(pe);
				}
				
			}
		}
		me.setParamList(paramList);
		
		
		//处理method
		newStr = newStr.replaceAll("^\\s*","");
		newStr = newStr.replaceAll("\\, ",",");
		// What is left should be "returnType name"; the first word is passed to setType, replacing
		// the access value set above. A constructor leaves only its name, which is then its type too.
		String[] methodArr = newStr.split(" ");
		me.setName(methodArr[methodArr.length - 1]);
		me.setType(methodArr[0]);
		return me;
	}
	
	
	/**
	 * 将String变成String[] 必须先按,分开，但Map<String, Object>是不能分开的
	 * @param str
	 * @return 参数数组
	 */
	private static String[] changeParamsToArr(String str) {
		// Example: "Map<String, Object> m, int n" becomes "Map<String,Object> m,int n"; the first
		// comma has a '<' but no '>' before it, so the scan moves on, and the result is
		// {"Map<String,Object> m", "int n"}.
		List arrList = new ArrayList();
		String newStr = str;
		newStr = newStr.replaceAll(", ", ",");
		int index = 0;
		//逐个查找逗号，判断是否是一起的
		while(newStr.indexOf(',',index)>0){
			//判断前面的<>标记，Map是先有<，再有>
			String subStr = newStr.substring(0,newStr.indexOf(',',index));
			// A comma counts as inside a generic type when the text before it since the last split
			// holds a '<' after position 0 but no '>'.
			if(subStr.indexOf('<')> 0 ){
				if(subStr.indexOf('>') <= 0){
					//继续上一个,
					index = newStr.indexOf(',',index)+1;
					continue;
				}
			}
			arrList.add(subStr);
			newStr = newStr.substring(newStr.indexOf(',',index)+1);			
			index = 0;
		}
		arrList.add(newStr);
		if(arrList.size() == 0){
			return new String[]{str};
		}else{
			return (String []) arrList.toArray(new String[0]);
		}
	}

	/**
	 * 正则表达式中的[]特殊处理
	 * @param str
	 * @return 转义后的字符串
	 */
	private static String changeParam4Reg(String str) {
		// Escapes "[" and "]" so the text can sit inside the pattern built in parseMethodByString.
		String param = str;
		if(param.indexOf("[")>=0){
			param = param.replaceAll("\\[", "\\\\[");
		}
		if(param.indexOf("]")>=0){
			param = param.replaceAll("\\]", "\\\\]");
		}
		return param;
	}

}
