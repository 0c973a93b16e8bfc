/*
 * Serializable company record with a name, an alias and its flag, a logo and a phone-visibility
 * flag. Identity rests on companyId only; equals and hashCode ignore the rest.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

public class Company implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	private Integer companyId;

	/** 公司名称 */
	private String companyName;

	/** 是否设置了公司别名 */
	private Boolean setCompanyAliased;
	
	/**公司别名*/
	private String companyAlias;
	
	/**logo*/
	private String logo;
	
	/**是否显示电话号码*/
	private Boolean showPhoneNumber;
	
	public String getCompanyAlias()
	{
		return companyAlias;
	}

	public void setCompanyAlias(String companyAlias) 
	{
		this.companyAlias = companyAlias;
	}
	
	public String getLogo()
	{
		return logo;
	}
	
	public void setLogo(String logo)
	{
		this.logo = logo;
	}

	public Boolean getShowPhoneNumber() {
		return showPhoneNumber;
	}

	public void setShowPhoneNumber(Boolean showPhoneNumber) {
		this.showPhoneNumber = showPhoneNumber;
	}
	
	
	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Returns a Boolean that is null until set; unboxing it in a condition then throws
	 * NullPointerException.
	 */
	public Boolean getSetCompanyAliased() {
		return setCompanyAliased;
	}

	public void setSetCompanyAliased(Boolean setCompanyAliased) {
		this.setCompanyAliased = setCompanyAliased;
	}

	@Override
	public String toString() {
		// Prints only the id, the name and the alias flag; alias, logo and showPhoneNumber are
		// left out.
		return "Company [companyId=" + companyId + ", companyName="
				+ companyName + ", setCompanyAliased=" + setCompanyAliased  + "]";
	}

	@Override
	public int hashCode() {
		// Example: companyId 5 gives 31*1+5 = 36, and a null id gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((companyId == null) ? 0 : companyId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof means a subclass instance with the same companyId counts as equal; two null
		// ids are equal too.
		if (!(obj instanceof Company))
			return false;
		Company other = (Company) obj;
		if (companyId == null) {
			if (other.companyId != null)
				return false;
		} else if (!companyId.equals(other.companyId))
			return false;
		return true;
	}

}
