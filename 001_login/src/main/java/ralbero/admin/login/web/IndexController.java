/*
 * Serves the admin home page; both /admin and /admin/ render the index view.
 */
package ralbero.admin.login.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/admin")
public class IndexController {

    @RequestMapping({"", "/"})
    public String index() {
        return "index";
    }
}
