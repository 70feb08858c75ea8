/*
 * Template method for FreeMarker that maps one resource path to the public URL Spring's
 * ResourceUrlProvider resolves for it, falling back to the path unchanged when nothing is
 * resolved.
 */
package ralbero.utils.freemarker;

import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModelException;

import java.util.List;

import org.springframework.web.servlet.resource.ResourceUrlProvider;

public class EncodeURLMethod implements TemplateMethodModel {

    ResourceUrlProvider resourceUrlProvider;

    public EncodeURLMethod(ResourceUrlProvider resourceUrlProvider) {
        this.resourceUrlProvider = resourceUrlProvider;
    }

    @Override
    public Object exec(List argList) throws TemplateModelException {

        // Exactly one argument is accepted; zero or several arguments fail the template call
        // instead of guessing which one to use.
        if (argList.size() != 1) {
            throw new TemplateModelException("Wrong arguments!");
        }

        String url = resourceUrlProvider.getForLookupPath(argList.get(0).toString());

        // A null or blank lookup result means no resolver matched, so the raw argument string is
        // returned.
        if (url == null || "".equals(url.trim())) {
            return argList.get(0).toString();
        }

        return url;
    }

}
