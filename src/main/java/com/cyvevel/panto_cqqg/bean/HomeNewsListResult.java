/*
 * Pairs a list of items of a caller-chosen type T with a single string, both held in public
 * fields.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class HomeNewsListResult<T> implements Serializable {
   public List<T> news;
   public String newsurl;
}
