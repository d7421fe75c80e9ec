package com.zalnovex.model;

/**
 * 报警处理统计
 */
public class HandlingData {
}
