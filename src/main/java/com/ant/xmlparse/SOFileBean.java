package com.ant.xmlparse;

/**
 * Bean like ROFileBean, but the derived name drops 5 characters instead of 9.
 */
public class SOFileBean {
	// 名称
	private String name = null;
	// 文件名称
	private String fileName = null;
	// 文件包
	private String filePackage = null;
	// 子系统
	private String subSystem = null;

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
		// Strips the last 5 characters, e.g. "Order.java" gives "Order"; names under 5 characters
		// throw.
		this.name = fileName.substring(0, fileName.length() - 5);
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
}
