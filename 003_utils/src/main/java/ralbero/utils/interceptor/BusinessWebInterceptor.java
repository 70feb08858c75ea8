/*
 * Abstract base that adds nothing to WebRequestInterceptor, so subclasses implement all three
 * callbacks.
 */
package ralbero.utils.interceptor;

import org.springframework.web.context.request.WebRequestInterceptor;

public abstract class BusinessWebInterceptor implements WebRequestInterceptor {
}
