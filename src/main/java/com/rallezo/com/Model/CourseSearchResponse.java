/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.rallezo.com.Model;

public class CourseSearchResponse {
}
