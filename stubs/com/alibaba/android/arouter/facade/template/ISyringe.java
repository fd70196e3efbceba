// Stand-in for ARouter's ISyringe (see launcher/ARouter.java): fills a target's fields from its extras.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
