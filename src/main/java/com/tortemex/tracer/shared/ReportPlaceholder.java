/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tortemex.tracer.shared;

class ReportPlaceholder {}
