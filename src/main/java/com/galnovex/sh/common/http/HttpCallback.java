package com.galnovex.sh.common.http;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.galnovex.sh.common.bean.HttpResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallback<Result> {
	
	/**
	 * If the type argument is String, the raw JSON is passed on as it is. A raw
	 * subclass also gets the raw JSON.
	 */
	public void onSucc(String json) {
		Gson gson = new Gson();
		Type resultType = getSuperClassType(this.getClass());
		if(resultType != null) {
			if (resultType == String.class) {
				onSuccess((Result) json);
			} else {
				Result result = gson.fromJson(json, resultType);
				onSuccess(result);
			}
		} else {
			onSuccess((Result) json);
		}
	}
	
	public abstract void onSuccess(Result response);
	
	public abstract void onFailure(HttpResponse failure);

	private Type getSuperClassType(Class<?> subClass) {
		Type superType = subClass.getGenericSuperclass();
		if (superType instanceof Class) {
			return null;
		}
		ParameterizedType parameterizedType = (ParameterizedType) superType;
		// Reads only the first type argument of the direct superclass. A deeper subclass chain may
		// yield another type.
		return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
	}
}
