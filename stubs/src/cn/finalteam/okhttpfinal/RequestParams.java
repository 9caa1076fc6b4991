// Stand-in for okhttpfinal's RequestParams (cn.finalteam.okhttpfinal), which no registry serves:
// only the members this app calls. Collects the file parts of an upload by part name.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addFormDataPart(String name, File file) {
        files.put(name, file);
    }

    /** The file parts in the order added. */
    public Map<String, File> getFiles() {
        return files;
    }
}
