/*
 * Passes the server's QQ login outcome to the owner's callback. The callback is read at reply
 * time, so the one from the latest startLogin gets it, and a null one is skipped.
 */
package com.ralrara.game.snake.module.login;

class QqLoginRelay implements LoginCallback {
    final QqLoginHelper owner;

    QqLoginRelay(QqLoginHelper owner) {

        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(UserInfo info) {
        if (this.owner.callback != null) {
            this.owner.callback.onLoginSuccess(info);
        }
    }

    @Override
    public void onLoginFailed(String error) {
        if (this.owner.callback != null) {
            this.owner.callback.onLoginFailed(error);
        }
    }
}
