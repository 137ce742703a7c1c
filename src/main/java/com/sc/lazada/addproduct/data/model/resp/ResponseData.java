/*
 * Binds the middleware Model's type parameter to ModelData<T> and adds no members of its own.
 */
package com.sc.lazada.addproduct.data.model.resp;

import com.global.seller.center.middleware.net.model.Model;

public class ResponseData<T> extends Model<ModelData<T>> {

}
