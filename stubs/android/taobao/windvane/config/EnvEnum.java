// Stand-in for the WindVane web container SDK (android.taobao.windvane): the server environment.
package android.taobao.windvane.config;

public enum EnvEnum { ONLINE, PRE, DAILY }
