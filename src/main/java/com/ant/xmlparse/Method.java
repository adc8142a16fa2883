package com.ant.xmlparse;

import java.util.List;

/**
 * Holds the parts of a method signature: modifiers as separate flags, return type, thrown types
 * and a raw parameter list.
 */
public class Method {
	// 注释
	private String comment;
	// 名称
	private String name;
	// 类型
	private String type;
	// 是否静态
	private boolean staticFlg;
	// 是否固定
	private boolean finalFlg;
	// 是否抽象
	private boolean abstractFlg;
	// 返回类型
	private String returnType;
	// 抛出异常
	private String[] throwsType;
	// 参数
	private List paramList;

	/**
	 * @return the abstractFlg
	 */
	public boolean isAbstractFlg() {
		return abstractFlg;
	}

	/**
	 * @param abstractFlg
	 *            the abstractFlg to set
	 */
	public void setAbstractFlg(boolean abstractFlg) {
		this.abstractFlg = abstractFlg;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *            the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the finalFlg
	 */
	public boolean isFinalFlg() {
		return finalFlg;
	}

	/**
	 * @param finalFlg
	 *            the finalFlg to set
	 */
	public void setFinalFlg(boolean finalFlg) {
		this.finalFlg = finalFlg;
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
	 * @return the paramList
	 */
	public List getParamList() {
		return paramList;
	}

	/**
	 * @param paramList
	 *            the paramList to set
	 */
	public void setParamList(List paramList) {
		this.paramList = paramList;
	}

	/**
	 * @return the returnType
	 */
	public String getReturnType() {
		return returnType;
	}

	/**
	 * @param returnType
	 *            the returnType to set
	 */
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	/**
	 * @return the staticFlg
	 */
	public boolean isStaticFlg() {
		return staticFlg;
	}

	/**
	 * @param staticFlg
	 *            the staticFlg to set
	 */
	public void setStaticFlg(boolean staticFlg) {
		this.staticFlg = staticFlg;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the throwsType
	 */
	public String[] getThrowsType() {
		return throwsType;
	}

	/**
	 * @param throwsType
	 *            the throwsType to set
	 */
	public void setThrowsType(String[] throwsType) {
		this.throwsType = throwsType;
	}

}
