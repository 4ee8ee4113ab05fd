// Stand-in for ARouter: a generated <Target>$$ARouter$$Autowired copies extras into its target.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
