package ralbero.utils.freemarker;

import static org.junit.Assert.assertEquals;

import freemarker.template.TemplateModelException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.servlet.resource.PathResourceResolver;
import org.springframework.web.servlet.resource.ResourceHttpRequestHandler;
import org.springframework.web.servlet.resource.ResourceUrlProvider;
import org.springframework.web.servlet.resource.VersionResourceResolver;

/**
 * 模板中的静态资源地址
 */
public class EncodeURLMethodTest {

    @Test
    public void mapsKnownResourcesOnly() throws Exception {
        ResourceHttpRequestHandler handler = new ResourceHttpRequestHandler();
        handler.setLocations(Collections.singletonList(new ClassPathResource("ralbero/utils/")));
        handler.setResourceResolvers(Arrays.asList(new VersionResourceResolver().addFixedVersionStrategy("v1", "/**"), new PathResourceResolver()));
        ResourceUrlProvider provider = new ResourceUrlProvider();
        provider.setHandlerMap(Collections.singletonMap("/res/**", handler));
        EncodeURLMethod method = new EncodeURLMethod(provider);

        // This expectation needs a Lang.class file in the ralbero/utils classpath folder, because
        // the resolver chain versions only resources it can find.
        assertEquals("/res/v1/Lang.class", method.exec(Collections.singletonList("/res/Lang.class")));
        assertEquals("/other/a.js", method.exec(Collections.singletonList("/other/a.js")));
    }

    @Test(expected = TemplateModelException.class)
    public void needsExactlyOneArgument() throws Exception {
        new EncodeURLMethod(new ResourceUrlProvider()).exec(Arrays.asList("/a", "/b"));
    }
}
