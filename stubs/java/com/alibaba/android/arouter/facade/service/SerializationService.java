// Stand-in for ARouter: the object-serialisation service; none is registered, so lookups give null.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
