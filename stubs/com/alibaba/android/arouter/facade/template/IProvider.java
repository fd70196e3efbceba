// Stand-in for ARouter's IProvider (see launcher/ARouter.java): a service found by its type.
package com.alibaba.android.arouter.facade.template;

public interface IProvider {
}
