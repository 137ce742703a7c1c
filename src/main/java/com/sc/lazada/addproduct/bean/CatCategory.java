package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/**
 * A category property of a listing draft (NativeData.catPropertys). Missing from the first commit; written with the members the built code uses
 * (none yet): the editor screens that read its fields are still left out of the build.
 */
public class CatCategory implements Serializable {
}
