package com.zaldavan.workflow.example;

import com.zaldavan.workflow.engine.EngineCallback;
import com.zaldavan.workflow.usergroup.ShcsUserGroupManager;

/** Does the engine's part: reads the settings, configures each plug-in and prints its answers. */
public class Start {

    public static void main(String[] args) throws Exception {
        EngineCallback callback = EngineCallback.fromClasspath("workflow.properties");

        ShcsUserGroupManager users = new ShcsUserGroupManager();
        users.configure(callback);
        System.out.println("doesGroupExist(managers): " + users.doesGroupExist(null, "managers"));
        System.out.println("doesUserExist(alice): " + users.doesUserExist(null, "alice"));
        System.out.println("getAllUsers(managers): " + users.getAllUsers(null, "managers"));

    }
}
