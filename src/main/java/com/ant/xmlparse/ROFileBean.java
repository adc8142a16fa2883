package com.ant.xmlparse;

import java.util.List;

/**
 * Bean for one generated file; name is derived from fileName when that is set.
 */
public class ROFileBean {
	// 名称
	private String name = null;
	// 存放文件夹
	private String subfolder = null;

	/**
	 * @return the subfolder
	 */
	public String getSubfolder() {
		return subfolder;
	}

	/**
	 * @param subfolder
	 *            the subfolder to set
	 */
	public void setSubfolder(String subfolder) {
		this.subfolder = subfolder;
	}

	// 文件名称
	private String fileName = null;
	// 文件包
	private String filePackage = null;
	// 子系统
	private String subSystem = null;
	/**
	 * Both lists are null until set, so callers must check before iterating.
	 */
	private List methodList = null;
	private List methodCommentList = null;
	private String classComment = null;
	private String packageInfo = null;

	/**
	 * @return the packageInfo
	 */
	public String getPackageInfo() {
		return packageInfo;
	}

	/**
	 * @param packageInfo
	 *            the packageInfo to set
	 */
	public void setPackageInfo(String packageInfo) {
		this.packageInfo = packageInfo;
	}

	/**
	 * @return the classComment
	 */
	public String getClassComment() {
		return classComment;
	}

	/**
	 * @param classComment
	 *            the classComment to set
	 */
	public void setClassComment(String classComment) {
		this.classComment = classComment;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
		// Strips the last 9 characters, e.g. a 15-character file name leaves a 6-character name. A
		// name shorter than 9 characters throws, and a null one throws NullPointerException.
		// Calling setName afterwards replaces the derived value.
		this.name = fileName.substring(0, fileName.length() - 9);
	}

	/**
	 * @return the filePackage
	 */
	public String getFilePackage() {
		return filePackage;
	}

	/**
	 * @param filePackage
	 *            the filePackage to set
	 */
	public void setFilePackage(String filePackage) {
		this.filePackage = filePackage;
	}

	/**
	 * @return the subSystem
	 */
	public String getSubSystem() {
		return subSystem;
	}

	/**
	 * @param subSystem
	 *            the subSystem to set
	 */
	public void setSubSystem(String subSystem) {
		this.subSystem = subSystem;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the methodList
	 */
	public List getMethodList() {
		return methodList;
	}

	/**
	 * @param methodList
	 *            the methodList to set
	 */
	public void setMethodList(List methodList) {
		this.methodList = methodList;
	}

	/**
	 * @return the methodCommentList
	 */
	public List getMethodCommentList() {
		return methodCommentList;
	}

	/**
	 * @param methodCommentList
	 *            the methodCommentList to set
	 */
	public void setMethodCommentList(List methodCommentList) {
		this.methodCommentList = methodCommentList;
	}
}
