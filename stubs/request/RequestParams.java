// Stand-in for the ad service's request parameters: empty targeting, dated when made.
package request;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RequestParams {

    public final Date date = new Date();
    public final Set<String> keywords = new HashSet<>();
    public final Map<String, Object> extras = new HashMap<>();
    public final Set<String> categories = new HashSet<>();
    public final Set<String> devices = new HashSet<>();
}
