// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): a report record.
package report;

import java.util.HashMap;
import java.util.Map;

public class AttaRecord {
    public final Map<String, String> params = new HashMap<>();

    @Override
    public String toString() {
        return params.toString();
    }
}
