/*
 * Loads the template named by the first argument, exits with status 1 if absent, fills it from the
 * remaining filter:name=value arguments and prints it.
 */
import com.fenririo.template.Template;
import com.fenririo.template.TemplateFactory;

/**
 * 示例: 按名称加载模板, 用 filter:name=value 参数填充后输出
 */
public class Example {
    public static void main(String[] args) {
        Template t = TemplateFactory.getTemplate(args[0]);
        if (t == null) {
            System.err.println("Template " + args[0] + " not found");
            System.exit(1);
        }
        for (int i = 1; i < args.length; i++) {
            // Splits at the first '=', so a value may itself contain '='.
            int index = args[i].indexOf("=");
            t.fillData(args[i].substring(0, index), args[i].substring(index + 1));
        }
        System.out.print(t);
    }
}
