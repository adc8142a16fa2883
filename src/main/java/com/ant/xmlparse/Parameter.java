package com.ant.xmlparse;

/**
 * Holds one parameter of a method signature: modifiers as separate flags, type and name.
 */
public class Parameter {
	// 名称
	private String name;
	// 类型
	private String type;
	// 是否静态
	private boolean staticFlg;
	// 是否固定
	private boolean finalFlg;

	/**
	 * @param finalFlg
	 *            the finalFlg to set
	 */
	public void setFinalFlg(boolean finalFlg) {
		// Plain setters: nothing is checked or trimmed, so whatever the parser passes, null
		// included, is stored as is and read back unchanged.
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
	 * @param staticFlg
	 *            the staticFlg to set
	 */
	public void setStaticFlg(boolean staticFlg) {
		this.staticFlg = staticFlg;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

}
