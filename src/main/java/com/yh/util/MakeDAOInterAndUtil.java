/*
 * Command-line generator that reads the DAO classes ending in Impl.java under a directory into
 * ROFileBean objects and renders Velocity templates from them. main takes the subsystem name and
 * the DAO directory; parseDAOFiles fills each bean with the method list, method comments and class
 * comment from JavaUtil; MakeROInterfaceAndUtil then renders the InterfaceDAO and UtilDAO
 * templates once per bean. Each template in a folder named after the main template is rendered per
 * method, and the non-empty results are joined into a context variable named after that template
 * file before the main template is rendered. MakeROENVFile does the same across a list of beans,
 * one result per bean.
 */
package com.yh.util;

import com.ant.xmlparse.Method;
import com.ant.xmlparse.ROFileBean;
import com.yh.velocity.VelocityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.VelocityContext;

/**
 * 根据模板，将给出ro内的数据都放入
 */
public class MakeDAOInterAndUtil {

	public static void main(String[] args) {
		if (args == null || args.length < 2) {
			System.out.println("请输入参数：子系统名称  RO文件路径");
			return;
		}

		System.out.println("子系统名称:" + args[0]);
		System.out.println("DAO文件路径:" + args[1]);

		// args[0] is the subsystem name and args[1] the directory to scan.
		List roList = parseDAOFiles(args[1], args[0]);
		for (int i = 0; i < roList.size(); i++) {
			ROFileBean ro = (ROFileBean) roList.get(i);
			//如果是有追跡文件夹
			if(ro.getSubfolder() != null && !"".equals(ro.getSubfolder())){
				// Output goes to service\com\yh\<subSystem>\dao, plus \<subfolder> for classes
				// found in a dao* subdirectory; each bean yields one interface file and one Util
				// file.
				MakeROInterfaceAndUtil(ro, "InterfaceDAO","service\\com\\yh\\"+ro.getSubSystem()+"\\dao\\"+ro.getSubfolder(),ro.getName()+".java");
				MakeROInterfaceAndUtil(ro, "UtilDAO", "service\\com\\yh\\"+ro.getSubSystem()+"\\dao\\"+ro.getSubfolder(),ro.getName()+"Util.java");
			}else{
				MakeROInterfaceAndUtil(ro, "InterfaceDAO","service\\com\\yh\\"+ro.getSubSystem()+"\\dao",ro.getName()+".java");
				MakeROInterfaceAndUtil(ro, "UtilDAO", "service\\com\\yh\\"+ro.getSubSystem()+"\\dao",ro.getName()+"Util.java");
			}
			
		}

	}

	/**
	 * 创建RO的对象Util
	 * 
	 * @param ro
	 * @param interfaceOrUtil 模板名称
	 * @param writeROFilePath 输出路径
	 * @param fileName 输出文件名
	 */
	private static void MakeROInterfaceAndUtil(ROFileBean ro,
			String interfaceOrUtil, String writeROFilePath,String fileName) {
		VelocityContext context = new VelocityContext();
		context.put("ro", ro);
		// 一个vm一个vm的写
		//查找是否有该名称的文件夹
		File file = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + interfaceOrUtil);
		// When the folder is missing, the main template is rendered with only "ro" in the context.
		if (!file.exists() || !file.isDirectory()) {
			
		} else {
			File[] folderFiles = file.listFiles();
			for (int j = 0; j < folderFiles.length; j++) {
				File folderFile = folderFiles[j];
				String folderFileName = folderFile.getName();
				// Drops the last three characters, so "body.vm" sets the variable "body".
				String templateVarName = folderFileName.substring(0, folderFileName.length()-3);
				
				//根据RO生成所有内容
				List commentList = ro.getMethodCommentList();
				List methodList = ro.getMethodList();
				String newContent = "";
				// Comment k is paired with method k, so methodList must hold at least as many
				// entries as commentList, which holds when both come from the same JavaUtil scan
				// of one file.
				for (int k = 0; k < commentList.size(); k++) {
					String[] commentArr = (String[])commentList.get(k);
					Method currentMethod = (Method)methodList.get(k);
					String methodContent = VelocityUtil.createMethodContent(interfaceOrUtil+"\\"+folderFileName,commentArr,currentMethod,ro);
					// Results that are empty or only "\r\n" add nothing to the joined text.
					if(methodContent == null || methodContent.isEmpty() ||"".equals(methodContent) || "\r\n".equals(methodContent)){
						continue;
					}
					newContent += methodContent;
				}
				context.put(templateVarName, newContent);
			}
		}
		VelocityUtil.createFile("", interfaceOrUtil+".vm", writeROFilePath, fileName, context);
	}

	/**
	 * 将所有对象放给all_env文件
	 * @param roList
	 */
	public static void MakeROENVFile(List roList, String envName,String writeROFilePath,String fileName) {
		VelocityContext context = new VelocityContext();
		// 一个vm一个vm的写
		File folder = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + "ALL_ENV" + System.getProperty("file.separator") + envName);
		if (!folder.exists() || !folder.isDirectory()) {
			
		} else {
			File[] folderFiles = folder.listFiles();
			for (int j = 0; j < folderFiles.length; j++) {
				File folderFile = folderFiles[j];
				String folderFileName = folderFile.getName();
				String templateVarName = folderFileName.substring(0, folderFileName.length()-3);
				
				String newContent = "";
				// Each bean contributes at most one rendered piece per template file.
				for (int k = 0; k < roList.size(); k++) {
					ROFileBean bean = (ROFileBean)roList.get(k);
					//根据RO生成所有内容
					String methodContent = VelocityUtil.createROENVContent("ALL_ENV\\"+envName+"\\"+folderFileName,bean);
					if(methodContent == null || methodContent.isEmpty() ||"".equals(methodContent) || "\r\n".equals(methodContent)){
						continue;
					}
					newContent += methodContent;
				}
				//all_env_content
				context.put(templateVarName, newContent);
			}
		}
		VelocityUtil.createFile("", "ALL_ENV\\"+envName+".vm", writeROFilePath, fileName, context);
		
	}

	/**
	 * 将dao路径下所有Impl.java文件读到List中保存
	 * @param daoPath
	 * @param subSystem
	 * @return
	 */
	private static List parseDAOFiles(String daoPath,String subSystem) {
		List allJavaList = new ArrayList();
		
		//查找dao路径下所有java文件
		File daoFile = new File(daoPath);
		// A missing path prints a message and returns an empty list.
		if(!daoFile.exists()|| !daoFile.isDirectory()){
			System.out.println("dao file is not exists");
		}else{
			File[] daoFiles = daoFile.listFiles();
			for (int i = 0; i < daoFiles.length; i++) {
				File childFile = daoFiles[i];
				if(childFile.isDirectory()){
					//查看是不是dao开始
					if(childFile.getName().startsWith("dao")){
						File[] folderFiles = childFile.listFiles();
						for (int j = 0; j < folderFiles.length; j++) {
							File subFile = folderFiles[j];
							//判断是否是dao的类文件
							if(subFile.getName().endsWith("Impl.java")){
								ROFileBean rofile = new ROFileBean();
								rofile.setFileName(subFile.getName());
								// Example: subsystem "abc" and folder "daoUser" give
								// "com.yh.abc.dao.daoUser".
								rofile.setFilePackage("com.yh."+subSystem+".dao."+childFile.getName());
								rofile.setSubfolder(childFile.getName());
								rofile.setSubSystem(subSystem);
								try {
									rofile.setMethodList(JavaUtil.parseMethods(subFile, "UTF-8"));
									rofile.setMethodCommentList(JavaUtil.parseMethodComments(subFile, "UTF-8"));
									rofile.setClassComment(JavaUtil.parseClassComment(subFile, "UTF-8"));
								} catch (IOException e) {
									e.printStackTrace();
								}
								
								allJavaList.add(rofile);
							}
						}	
					}
				}else{
					//判断是否是dao的类文件
					if(childFile.getName().endsWith("Impl.java")){
						ROFileBean rofile = new ROFileBean();
						rofile.setFileName(childFile.getName());
						rofile.setFilePackage("com.yh."+subSystem+".dao");
						rofile.setSubSystem(subSystem);
						try {
							rofile.setMethodList(JavaUtil.parseMethods(childFile, "UTF-8"));
							rofile.setMethodCommentList(JavaUtil.parseMethodComments(childFile, "UTF-8"));
							rofile.setClassComment(JavaUtil.parseClassComment(childFile, "UTF-8"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						allJavaList.add(rofile);
					}
				}
			}
	
		}
		return allJavaList;
	}
	
}
