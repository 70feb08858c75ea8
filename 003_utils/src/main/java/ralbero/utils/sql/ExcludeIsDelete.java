/*
 * Removes, in place, every domain whose isDelete flag is false, and returns the same list it was
 * given.
 */
package ralbero.utils.sql;

import java.util.Iterator;
import java.util.List;

/**
 * 剔除isDelete为否的
 *
 */

public class ExcludeIsDelete {

    public static List<BaseDomain> excludeIsDelete(List<BaseDomain> domains){

        for(Iterator<BaseDomain> iterator = domains.iterator(); iterator.hasNext();){
            BaseDomain domain = iterator.next();
            if(!domain.getIsDelete()){

                // Removing through the iterator lets the list shrink during the loop without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        return domains;
    }
}
