// Stand-in for ARouter's SerializationService (see launcher/ARouter.java); the app declares none.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
