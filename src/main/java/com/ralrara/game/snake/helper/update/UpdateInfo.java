/*
 * Server update data, which Gson fills by field name from the reply's result object.
 */
package com.ralrara.game.snake.helper.update;

public class UpdateInfo {
    public boolean needUpdate;
    public String description;
    public boolean forceUpdate;

    public String url;
    public String fileHash;

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
