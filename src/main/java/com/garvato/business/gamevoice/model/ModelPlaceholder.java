package com.garvato.business.gamevoice.model;

class ModelPlaceholder {
}
