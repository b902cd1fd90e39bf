package org.peltatra.fieldoperations.dailycallreport.Utilities;

 /**
  * Only holds a log tag; it has no methods or state.
  */
 public class OneTimeTask {

    /** Tag for the log messages */
    public  static final String LOG_TAG="OneTimeTask";

}
