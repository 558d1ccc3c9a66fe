package com.fenririo.template;

/**
 * 模板读取接口
 */
public interface TemplateStore {
    /**
     * 根据模板名称去加载模板
     * @param templateName 模板名称
     * @return 模板
     */
    public Template getTemplate(String templateName);

}
