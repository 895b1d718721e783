// Stand-in for Mob SMSSDK (not available here): receives the results of SMS code requests and checks.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
