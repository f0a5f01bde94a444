/*
 * Groups contact users under a group name, with both fields public and no accessors.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherContact implements Serializable{
	public String GroupName;
	public List<ContactUsers> Users;
}
