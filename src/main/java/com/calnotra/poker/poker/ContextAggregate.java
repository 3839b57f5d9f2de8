package com.calnotra.poker.poker; public class ContextAggregate {}
