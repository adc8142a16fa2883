/*
 * Builds a small fixed sample catalog document in memory with dom4j and writes it pretty-printed
 * in GBK to a fixed file path. main runs the two steps in order: generateDocument then
 * writeDocument.
 */
package com.yh.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class XmlDom4j {
	/**
	 * 生成xml文档
	 * */
	public static Document generateDocument() {
		//创建Document对象
		Document document = DocumentHelper.createDocument();
		//根据Document创建根节点对象，参数为根节点的名字
		Element catalog = document.addElement("catalog");
		// The comment and processing instruction become children of the root, so they precede the
		// journal element in the output.
		catalog.addComment("an XML catalog");
		//添加处理指令
		catalog.addProcessingInstruction("target", "text");

		//接下来在根节点下添加子节点
		Element journal = catalog.addElement("journal");
		//给journal添加两个属性
		journal.addAttribute("title", "???????");
		journal.addAttribute("publisher", "?????=?????");
		//在添加element
		Element article = journal.addElement("article");
		//给article添加两个属性
		article.addAttribute("level", "????");
		article.addAttribute("date", "2011-2");

		Element title = article.addElement("title");
		title.setText("??????=?");

		Element author = article.addElement("author");
		Element name = author.addElement("name");
		name.setText("·?");
		Element birthdaydate = author.addElement("birthdaydate");
		birthdaydate.setText("1949-12-3");
		Element professional = author.addElement("professional");
		professional.setText("???");

		return document;
	}

	/**
	 * 把document对象写入到xml文件中
	 * */
	public static void writeDocument(Document document) {
		try {
			// XMLWriter 指定输出文件以及格式
			OutputFormat format = OutputFormat.createPrettyPrint();
			// The writer declares this encoding in the XML header and encodes the text with it.
			format.setEncoding("GBK");
			XMLWriter xmlWriter = new XMLWriter(
					new FileOutputStream(new File("C:/test/java/xml/catalog.xml")),
					format);

			// 把document对象写入xml文件
			xmlWriter.write(document);
			// Closing flushes the output; if write throws, close is skipped and only the message
			// is printed.
			xmlWriter.close();
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Takes no arguments; each run overwrites the same output file.
	 */
	public static void main(String[] args) {
		Document document = generateDocument();
		writeDocument(document);
	}
}
