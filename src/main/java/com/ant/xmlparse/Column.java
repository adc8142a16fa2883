package com.ant.xmlparse;

/**
 * Column description with Chinese and English names, size, type, a not-null flag and a primary-key
 * flag.
 */
public class Column {
	private String nameZh;
	private String nameEn;
	/**
	 * Plain int, so an unset size reads as 0 rather than null.
	 */
	private int size;
	private String type;
	private boolean notNull;
	/**
	 * Booleans default to false when never set.
	 */
	private boolean pkFlg;
	/**
	 * @return the nameZh
	 */
	public String getNameZh() {
		return nameZh;
	}
	/**
	 * @param nameZh the nameZh to set
	 */
	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}
	/**
	 * @return the nameEn
	 */
	public String getNameEn() {
		return nameEn;
	}
	/**
	 * @param nameEn the nameEn to set
	 */
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}
	/**
	 * @return the notNull
	 */
	public boolean isNotNull() {
		return notNull;
	}
	/**
	 * @param notNull the notNull to set
	 */
	public void setNotNull(boolean notNull) {
		this.notNull = notNull;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the pkFlg
	 */
	public boolean isPkFlg() {
		return pkFlg;
	}
	/**
	 * @param pkFlg the pkFlg to set
	 */
	public void setPkFlg(boolean pkFlg) {
		this.pkFlg = pkFlg;
	}

}
