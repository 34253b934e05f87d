/*
 * Describes one listed file by name, path and an int type that selects its row layout.
 */
package app.model;

public class DocumentItem {
    public String name;
    public String path;
    public int type;

    public DocumentItem(String id, String path, String name, int i) {
        this.path = path;
        this.type = i;
        this.name = name;
    }
}
