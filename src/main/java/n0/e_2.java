package n0;

/**
 * The log DAO's interface (the Sentry spans name it nl.evtavo.gcloggingclient.data.db.LogDao). Its
 * one class, PageNavigationAccessibility, is used through its fields, so nothing is called here.
 */
public interface e_2 {
}
