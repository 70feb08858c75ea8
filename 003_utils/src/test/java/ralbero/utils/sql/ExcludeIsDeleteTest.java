/*
 * Checks that ExcludeIsDelete.excludeIsDelete keeps only entities whose isDelete is true. From
 * flags false, true and false, exactly one entity remains.
 */
package ralbero.utils.sql;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * 剔除isDelete为否的，只留下已删除的
 */
public class ExcludeIsDeleteTest {

    @Test
    public void keepsOnlyDeleted() {
        List<BaseDomain> domains = new ArrayList<>();
        for (boolean isDelete : new boolean[]{false, true, false}) {
            // An empty anonymous subclass, because BaseDomain is abstract.
            BaseDomain domain = new BaseDomain() {
            };
            domain.setIsDelete(isDelete);
            domains.add(domain);
        }
        List<BaseDomain> result = ExcludeIsDelete.excludeIsDelete(domains);
        assertEquals(1, result.size());
        assertEquals(true, result.get(0).getIsDelete());
    }
}
