/*
 * Defines outcome messages for choosing or unchoosing the current team. EmptyChooseCurrentTeamView
 * ignores every call and is what the presenter holds after detach.
 */
package com.solranor.kamps.view.team;

interface ChooseCurrentTeamView {

    void showChooseError();
    void showUnchooseError();
    void showUnchooseSuccess();
    void showChooseSuccess();

    class EmptyChooseCurrentTeamView implements ChooseCurrentTeamView {

        @Override
        public void showChooseError() {

        }

        @Override
        public void showUnchooseError() {

        }

        @Override
        public void showUnchooseSuccess() {

        }

        @Override
        public void showChooseSuccess() {

        }
    }
}
