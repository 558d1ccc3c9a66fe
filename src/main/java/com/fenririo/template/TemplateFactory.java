package com.fenririo.template;

import com.fenririo.BreadthFrameworkContext;

/*
模版工厂类,框架会根据在初始化时选择的不同的模版读取方式去读取相应方式的模版

*/
public class TemplateFactory {
    private TemplateFactory() {

    }
    private static TemplateFactory factory = new TemplateFactory();
    //初始化模版读取方式
    private TemplateStore templateStore = null;

    public static Template getTemplate(String templateName) {
        // The store class is created lazily once from template.store. This check is
        // unsynchronized, so concurrent first calls may each create one. If creation fails,
        // the cause is thrown and the next call tries again.
        if (factory.templateStore == null) {
            try {
                //生成读取方式单例
                factory.templateStore = (TemplateStore) Class.forName(BreadthFrameworkContext.getValue("template.store")).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return factory.templateStore.getTemplate(templateName);
    }
}
